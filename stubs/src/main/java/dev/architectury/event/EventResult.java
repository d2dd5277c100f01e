// Stand-in for Architectury's EventResult: a listener's answer (pass, or interrupt with true/false/default).
package dev.architectury.event;

public final class EventResult {
    private static final EventResult PASS = new EventResult(false, null);
    private static final EventResult TRUE = new EventResult(true, true);

    private final boolean interruptsFurtherEvaluation;
    private final Boolean value;

    private EventResult(boolean interruptsFurtherEvaluation, Boolean value) {
        this.interruptsFurtherEvaluation = interruptsFurtherEvaluation;
        this.value = value;
    }

    public static EventResult pass() {
        return PASS;
    }

    public static EventResult interruptTrue() {
        return TRUE;
    }

    public boolean interruptsFurtherEvaluation() {
        return interruptsFurtherEvaluation;
    }

    /** True or false for an interrupt with that outcome; null for pass or interrupt-default. */
    public Boolean value() {
        return value;
    }

    @Override
    public String toString() {
        return interruptsFurtherEvaluation ? "interrupt(" + value + ")" : "pass";
    }
}
