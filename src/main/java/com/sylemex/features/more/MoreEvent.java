package com.sylemex.features.more;

public abstract class MoreEvent {

    /**
     * The private constructor limits subclasses to the nested singletons, which MoreViewModel
     * compares by INSTANCE.
     */
    private MoreEvent() { }

    public static final class PrimaryAction extends MoreEvent {

        public static final PrimaryAction INSTANCE = new PrimaryAction();

        private PrimaryAction() {  }
    }

    public static final class SecondaryAction extends MoreEvent {

        public static final SecondaryAction INSTANCE = new SecondaryAction();

        private SecondaryAction() {  }
    }
}
