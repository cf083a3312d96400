/*
 * Carries the text of the SMS template the user picked.
 */
package com.galneto.isales.ui.event.sms;

public class SMSTemplateEvent {
    private String content;

    public SMSTemplateEvent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
