// Stand-in for Forge's eventbus Event: base of every event, cancellable where the class is marked @Cancelable.
package net.minecraftforge.eventbus.api;

public class Event {
    private boolean isCanceled;

    public Event() {
    }

    /** True when this class or a superclass is annotated {@link Cancelable}. */
    public boolean isCancelable() {
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
            if (c.isAnnotationPresent(Cancelable.class)) return true;
        }
        return false;
    }

    public boolean isCanceled() {
        return isCanceled;
    }

    public void setCanceled(boolean cancel) {
        if (!isCancelable()) {
            throw new IllegalStateException("Attempted to call Event#setCanceled() on a non-cancelable event of type: "
                    + getClass().getCanonicalName());
        }
        isCanceled = cancel;
    }
}
