package app.diary.ui;

import activity.ActionCallback;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/** Opens a document picker: 0 creates the backup file to export to, 1 picks a backup file to import. */
public final class ClickLambda extends Lambda implements Function0 {
    public final ActionCallback launcher;
    public final int id;

    public ClickLambda(ActionCallback launcher, int id) {
        super(0);
        this.launcher = launcher;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        if (id == 0) {
            launcher.launch("diary-backup.json");
        } else {
            launcher.launch(new String[]{"application/json", "text/plain", "application/octet-stream"});
        }
        return Unit.INSTANCE;
    }
}
