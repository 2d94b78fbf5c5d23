/*
 * Each variant wraps one container-kind model, and value() returns that model as DivBase; DivKit's
 * Div also has leaf variants such as Text and Image, which have no counterpart here.
 */
package com.yandex.div2;

/** Stand-in for DivKit's Div: one variant per container kind, each holding its model. */
public abstract class Div {
    public abstract DivBase value();

    public static final class Container extends Div {
        public final DivContainer value;

        public Container(DivContainer value) {
            this.value = value;
        }

        @Override
        public DivBase value() {
            return value;
        }
    }

    public static final class Grid extends Div {
        public final DivGrid value;

        public Grid(DivGrid value) {
            this.value = value;
        }

        @Override
        public DivBase value() {
            return value;
        }
    }

    public static final class Gallery extends Div {
        public final DivGallery value;

        public Gallery(DivGallery value) {
            this.value = value;
        }

        @Override
        public DivBase value() {
            return value;
        }
    }

    public static final class Pager extends Div {
        public final DivPager value;

        public Pager(DivPager value) {
            this.value = value;
        }

        @Override
        public DivBase value() {
            return value;
        }
    }

    public static final class State extends Div {
        public final DivState value;

        public State(DivState value) {
            this.value = value;
        }

        @Override
        public DivBase value() {
            return value;
        }
    }

    public static final class Tabs extends Div {
        public final DivTabs value;

        public Tabs(DivTabs value) {
            this.value = value;
        }

        @Override
        public DivBase value() {
            return value;
        }
    }
}
