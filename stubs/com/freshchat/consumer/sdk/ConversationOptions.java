// Stand-in for the Freshchat conversation options (not served here): the tags the list is filtered by
// and the screen title.
package com.freshchat.consumer.sdk;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class ConversationOptions {

    private final List<String> tags = new ArrayList<>();
    private String filteredViewTitle;

    public ConversationOptions filterByTags(Collection<String> filterTags, String title) {
        tags.clear();
        if (filterTags != null) tags.addAll(filterTags);
        filteredViewTitle = title;
        return this;
    }

    public List<String> getTags() {
        return Collections.unmodifiableList(tags);
    }

    public String getFilteredViewTitle() {
        return filteredViewTitle;
    }
}
