package com.brarefen.basecore.entity;

/**
 * Settings of one ad placement.
 */
public class AdSettings {
}
