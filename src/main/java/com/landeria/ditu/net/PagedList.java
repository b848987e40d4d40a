package com.landeria.ditu.net;

import java.util.List;

/**
 * One page of a list; the page asked for by index and size.
 */
public class PagedList<T> {
    private List<T> content;

    public List<T> getContent() {
        return content;
    }
}
