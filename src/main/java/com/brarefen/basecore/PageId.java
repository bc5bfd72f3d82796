package com.brarefen.basecore;

/**
 * The main screen's pages, as reported to CoreManager.
 */
public enum PageId {
    ONE, TWO, THREE, MY
}
