/*
 * Coroutine body that writes two settings in order: the cloud-services flag, then privacy
 * acknowledgement set to true. label records which write has started, so a resumed call skips the
 * finished step. create gives each launch a fresh instance starting at label 0.
 */
package bindings;

import com.cyreren.app.data.SettingsRepository;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Stores the consent screen's choice: cloud services on or off, then the notice as acknowledged. */
public final class PrivacyChoiceJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingsRepository settings;
    public final boolean allowCloud;
    public int label;

    public PrivacyChoiceJob(SettingsRepository settings, boolean allowCloud, Continuation continuation) {
        super(2, continuation);
        this.settings = settings;
        this.allowCloud = allowCloud;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PrivacyChoiceJob(this.settings, this.allowCloud, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PrivacyChoiceJob) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // On resumption this rethrows a failed write, so acknowledgement is not stored when the
        // cloud setting failed.
        ResultKt.throwOnFailure(result);
        if (this.label == 0) {
            this.label = 1;
            if (this.settings.setCloudServicesEnabled(this.allowCloud, this) == suspended) {
                return suspended;
            }
        }
        // This is reached both on resumption and straight after a first write that did not
        // suspend, because label is already 1 in either case.
        if (this.label == 1) {
            this.label = 2;
            if (this.settings.acknowledgePrivacy(true, this) == suspended) {
                return suspended;
            }
        }
        // A resumption with label 2 skips both steps and ends here.
        return Unit.INSTANCE;
    }
}
