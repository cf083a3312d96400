/*
 * Plain serializable holders for SMS template data: Classify pairs a desc with a value, and
 * Template carries one template's content with its id, label, sequence and status.
 */
package com.galneto.isales.ui.view.isales.activity.message;

import java.io.Serializable;

public class SMSTemplateEntity implements Serializable {
    public static class Classify implements Serializable {
        public String desc;
        public String value;
    }

    public static class Template implements Serializable {
        public String compId;
        public String content;
        public String id;
        public String label;
        public int sequence;
        public String status;
    }
}
