package com.ralromex.experiment.kboliveupdate;

import androidx.lifecycle.LifecycleService;

import unnamed.ComponentProvider;

public abstract class Hilt_KboLiveUpdateService extends LifecycleService implements ComponentProvider {
    @Override // unnamed.ComponentProvider
    public final Object generatedComponent() {
        throw null;
    }
}
