package app.location.tracking;

import events.EventText;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class JourneyEndedSummarizer extends Lambda implements Function1 {
    /**
     * Holds no state, so one shared instance serves every call. Arity 1 matches Function1.
     */
    public static final JourneyEndedSummarizer INSTANCE = new JourneyEndedSummarizer(1);

    @Override
    public final Object invoke(Object o) {
        TrackingEvent event = (TrackingEvent) o;
        // Throws on a null event before describing it.
        Intrinsics.checkNotNullParameter(event, "it");
        return EventText.describe(event);
    }

    public JourneyEndedSummarizer(int arity) {
        super(arity);
    }
}
