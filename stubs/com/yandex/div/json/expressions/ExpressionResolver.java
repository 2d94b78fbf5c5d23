package com.yandex.div.json.expressions;

/** Stand-in for DivKit's ExpressionResolver (only passed through). */
public interface ExpressionResolver {
}
