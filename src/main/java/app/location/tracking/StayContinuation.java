package app.location.tracking;

import com.cyreren.app.location.LocationTrackingService;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import weather.WeatherSource;

/**
 * Suspension frame for fetchWeatherSummary. It keeps the weather source and the coordinates while
 * a request is awaited.
 */
public final class StayContinuation extends ContinuationImpl {
    public WeatherSource source;
    public double latitude;
    public double longitude;
    public Object result;
    public int label;
    public final LocationTrackingService service;

    public StayContinuation(LocationTrackingService service, Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed call for the state machine.
        label |= 0x80000000;
        int ignored = LocationTrackingService.INIT_TRIGGER;
        return service.fetchWeatherSummary(0.0, 0.0, null, this);
    }
}
