package com.cyreren.app.data;

import A0.g_2;

import D.A0_2;

import kotlin.jvm.functions.Function1;

import L2.m_2;

import kotlin.properties.ReadOnlyProperty;

import kotlin.reflect.KProperty;

import W2.A_2;
import W2.G_2;
import W2.s0_2;

import kotlinx.coroutines.CoroutineScope;

import androidx.datastore.core.DataStore;

import Y0.P_2;

import a1.f_2;

import android.content.Context;

import b1.a_2;
import b1.b_2;

import b3.e_2;

import java.util.List;

import s3.n_2;

public final class SettingsRepositoryKt {
    static final KProperty[] delegatedProperties;
    private static final ReadOnlyProperty dataStore$delegate;

    static {
        // Describes the dataStore property for the delegate below.
        delegatedProperties = new KProperty[]{new m_2(SettingsRepositoryKt.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;")};
        a_2 produceMigrations = a_2.k;
        d3.d_2 ioDispatcher = G_2.b;
        s0_2 job = A_2.c();
        e_2 scope = A_2.a(W1.a_2.G(ioDispatcher, job));
        dataStore$delegate = new b_2(produceMigrations, scope);
    }

    // Creates the settings data store once and reuses it afterwards.
    static final DataStore getDataStore(Context context) {
        ReadOnlyProperty property = dataStore$delegate;
        b_2 delegate = (b_2) property;
        g_2 dataStore = delegate.e;
        // The check is repeated inside the lock so only one store is built per process, even when
        // first calls race. Later calls return the cached store without locking.
        if (dataStore == null) {
            synchronized (delegate.d) {
                if (delegate.e == null) {
                    Context applicationContext = context.getApplicationContext();
                    Function1 migrationsProducer = delegate.b;
                    // Migrations are produced only once, from the application context, when the
                    // store is first created.
                    List migrations = (List) migrationsProducer.invoke(applicationContext);
                    CoroutineScope delegateScope = delegate.c;
                    A0_2 fileProducer = new A0_2(4, applicationContext, delegate);
                    f_2 storage = new f_2(n_2.a, new c1.d_2(fileProducer, 0));
                    N1.g_2 handler = new N1.g_2(9);
                    List initTasks = W1.a_2.B(new Y0.d_2(migrations, null));
                    P_2 dataStoreImpl = new P_2(storage, initTasks, handler, delegateScope);
                    g_2 wrapped = new g_2(dataStoreImpl, 21);
                    delegate.e = new g_2(wrapped, 21);
                }
                dataStore = delegate.e;
            }
        }
        return dataStore;
    }
}
