/*
 * ExtendableBean subclass that adds four text fields starting empty. Each field is public and has
 * a getter and setter, while attachments, name, label and version come from the base class.
 */
package com.pelnotra.icodestar.qiuyou.model;

public class TitledBean extends ExtendableBean {

  public String title = "";
  public String subtitle = "";
  public String caption = "";
  public String body = "";

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getSubtitle() {
    return subtitle;
  }

  public void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
  }

  public String getCaption() {
    return caption;
  }

  public void setCaption(String caption) {
    this.caption = caption;
  }

  public String getBody() {
    return body;
  }

  public void setBody(String body) {
    this.body = body;
  }

}
