package com.yandex.div2;

/** Stand-in for DivKit's DivBase: what every div model has. */
public interface DivBase {
    String getId();
}
