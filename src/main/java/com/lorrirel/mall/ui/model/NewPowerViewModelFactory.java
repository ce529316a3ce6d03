/*
 * Provides two ViewModelProvider.Factory implementations that build the requested ViewModel by
 * reflection. Each passes the Application plus an id that is fixed when the factory is built. One
 * passes the id as a primitive long and the other as a String, so the target class must declare a
 * public constructor with exactly that pair of parameter types.
 */
package com.lorrirel.mall.ui.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.Constructor;

public class NewPowerViewModelFactory {

    /**
     * Use one instance per id. Every ViewModel this factory creates receives the same id.
     */
    public static class ViewModelFactory implements ViewModelProvider.Factory {

        @NonNull
        private final Application application;
        private final long id;

        public ViewModelFactory(@NonNull Application application, long id) {
            this.application = application;
            this.id = id;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> aClass) {
            try {
                // getConstructor matches only public constructors whose parameter types are
                // exactly equal. A class that declares (Application, Long) instead of
                // (Application, long), or that lacks the pair entirely, fails here.
                Constructor<T> constructor = aClass.getConstructor(
                        Application.class,
                        long.class
                );
                return constructor.newInstance(application, id);
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
            // Reached only after a reflection failure has been printed. create must return a
            // non-null instance, so the failure surfaces as an unchecked exception naming the
            // class.
            throw new RuntimeException("Failed to create instanceof:" + aClass);
        }
    }

    public static class StringViewModelFactory implements ViewModelProvider.Factory {

        @NonNull
        private final Application application;
        private final String id;

        public StringViewModelFactory(@NonNull Application application, String id) {
            this.application = application;
            this.id = id;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> aClass) {
            try {
                // Same lookup as the long variant, except that the id may be null and is handed to
                // the constructor as given.
                Constructor<T> constructor = aClass.getConstructor(
                        Application.class,
                        String.class
                );
                return constructor.newInstance(application, id);
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
            throw new RuntimeException("Failed to create instanceof:" + aClass);
        }
    }
}
