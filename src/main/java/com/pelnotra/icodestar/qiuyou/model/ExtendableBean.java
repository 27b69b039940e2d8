package com.pelnotra.icodestar.qiuyou.model;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Base class for beans that are extendable. An extendable bean
 * contains an inner mapping from <I>classes</I> to objects (<I>attachments</I>
 * and methods to access and modify it.
 */
public class ExtendableBean implements Serializable {

    /**
     * Holds the attachments of this extendable bean.
     */
    private HashMap attachments;

    /**
     * name and label default to "" and version to "1", so the getters return null only after an
     * explicit null is set.
     */
    private String name = "";

    private String label = "";

    private String version = "1";

    /**
     * This method returns an <I>attachment</I> added earlier to this bean. <BR>
     * NULL is returned as attachment of the class <CODE>type</CODE> if that
     * could not be found.
     *
     * @param type class of the attachment to be returned
     * @return the <I>attachment</I> of this bean mapped to <CODE>type</CODE> or
     * <I>null</I>
     */
    @SuppressWarnings("unchecked")
    public Object getAttachment(Class type) {
        // The map is created lazily. Before the first putAttachment, every lookup returns null.
        return (attachments != null) ? attachments.get(type) : null;
    }

    /**
     * Adds an object as <I>attachment</I> of the given <CODE>type</CODE> to
     * this bean.
     *
     * @param type   class to be used a key
     * @param object object to be connected to <CODE>type</CODE>
     */
    @SuppressWarnings("unchecked")
    public void putAttachment(Class type, Object object) {
        if (attachments == null) {
            attachments = new HashMap();
        }

        // Keys are exact Class objects. Putting the same class again replaces the earlier
        // attachment, and a lookup by a subclass or superclass will not find it.
        attachments.put(type, object);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
