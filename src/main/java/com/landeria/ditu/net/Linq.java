/*
 * Wraps a list so it can be mapped element by element into a new list and joined into one string.
 */
package com.landeria.ditu.net;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A list seen through map and join; a null list reads as empty.
 */
public class Linq<E> {
    private final List<E> list;

    private Linq(List<E> list) {
        // Replacing null with an empty list means map gives an empty Linq and join gives an empty
        // string, so callers need no null check.
        this.list = list == null ? new ArrayList<>() : list;
    }

    public static <E> Linq<E> of(List<E> list) {
        return new Linq<>(list);
    }

    public <R> Linq<R> map(Fn<E, R> fn) {
        List<R> out = new ArrayList<>();
        for (E e : list) {
            out.add(fn.apply(e));
        }
        return new Linq<>(out);
    }

    public String join(String separator) {
        return TextUtils.join(separator, list);
    }

    public interface Fn<E, R> {
        R apply(E e);
    }
}
