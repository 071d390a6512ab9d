package app.location.tracking;

import com.cyreren.app.data.DiaryDatabase;
import com.cyreren.app.location.LocationTrackingService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the diary DAO from DiaryDatabase.Companion.get, with the service as context. Each
 * invoke asks the database again.
 */
public final class DiaryDaoProvider extends Lambda implements Function0 {
    public final LocationTrackingService service;

    public DiaryDaoProvider(LocationTrackingService service) {
        super(0);
        this.service = service;
    }

    @Override
    public final Object invoke() {
        return DiaryDatabase.Companion.get(service).diaryDao();
    }
}
