package com.brarefen.common.base;

/**
 * A screen that CoreManager tells of loading and network changes.
 */
public interface BaseView {
    void hideLoading();

    void networkstateChange(boolean on);
}
