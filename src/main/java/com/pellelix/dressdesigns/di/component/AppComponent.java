/*
 * Root dependency graph for the app, built from the Application instance and used to inject
 * DressDesigns. Its modules supply the app-wide singletons, the support-library injection maps and
 * the activity subcomponents.
 */
package com.pellelix.dressdesigns.di.component;

import android.app.Application;

import com.pellelix.dressdesigns.DressDesigns;
import com.pellelix.dressdesigns.di.builder.ActivityBuilder;
import com.pellelix.dressdesigns.di.module.AppModule;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AndroidSupportInjectionModule.class, AppModule.class, ActivityBuilder.class})
public interface AppComponent {

    @Component.Builder
    interface Builder {

        /**
         * build() needs this instance, which becomes the Application binding behind the module's
         * Context.
         */
        @BindsInstance
        Builder application(Application application);

        AppComponent build();
    }

    void inject(DressDesigns app);
}
