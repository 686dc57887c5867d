/*
 * Wraps a list so one function can be applied to each item into a new list, then joins the results
 * with TextUtils.join, which calls toString on each item. Example: of([1, 2]).map(x -> x *
 * 10).join(", ") gives "10, 20".
 */
package com.ixvalio.j342an.netManas;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** Small list pipeline: of(list).map(f).join(sep). */
public class Linq<T> {
    private final List<T> items;

    private Linq(List<T> items) {
        this.items = items;
    }

    public static <T> Linq<T> of(List<T> items) {
        return new Linq<>(items);
    }

    public <R> Linq<R> map(Function<T, R> f) {
        List<R> out = new ArrayList<>();
        for (T t : items) {
            out.add(f.apply(t));
        }
        return new Linq<>(out);
    }

    public String join(String separator) {
        return TextUtils.join(separator, items);
    }
}
