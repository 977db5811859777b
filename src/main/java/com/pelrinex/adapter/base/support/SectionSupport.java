/*
 * Supplies the section header layout, its title view id and each item's title.
 */
package com.pelrinex.adapter.base.support;

public interface SectionSupport<T> {
    int sectionHeaderLayoutId();
    int sectionTitleTextViewId();
    String     getTitle (T t);
}
