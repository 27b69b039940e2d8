/*
 * Contact record built on ExtendableBean, so it also carries the base attachments, name and label.
 * Its own strings all start empty rather than null, so getters return "" until a setter stores
 * something else.
 */
package com.pelnotra.icodestar.qiuyou.model;

public class ContactBean extends ExtendableBean {

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String firstName = "";
    public String lastName = "";
    public String email = "";
    public String revision = "";
    public String phone = "";
    public String nickname = "";
    public String avatar = "";

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * Returns revision instead of the base class's version field. A new contact therefore reports
     * an empty version, not the base default "1", and setVersion below leaves the base field
     * unchanged.
     */
    @Override
    public String getVersion() {
        return revision;
    }

    @Override
    public void setVersion(String revision) {
        this.revision = revision;
    }

    public String getNickname() {
        return nickname;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
