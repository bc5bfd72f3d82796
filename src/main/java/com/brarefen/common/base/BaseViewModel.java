package com.brarefen.common.base;

/**
 * Type parameter of the base screens; the screens keep their state themselves.
 */
public class BaseViewModel {
}
