/*
 * Carries only the page's items; getContent returns null while content is unset.
 */
package com.ixvalio.j342an.netManas;

import java.util.List;

/** One page of a list reply from the backend. */
public class PagedList<T> {
    private List<T> content;

    public List<T> getContent() {
        return content;
    }
}
