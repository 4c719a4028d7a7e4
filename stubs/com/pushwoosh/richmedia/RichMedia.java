// Stand-in for a Pushwoosh rich media page (not served here): its content.
package com.pushwoosh.richmedia;

public class RichMedia {

    private final String content;

    public RichMedia(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
