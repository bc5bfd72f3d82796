/*
 * Defines one shared string key whose value equals its constant name.
 */
package io.github.obledor;

public class Constant {
    public static final String EXTRA_FILE_PATH = "EXTRA_FILE_PATH";
}
