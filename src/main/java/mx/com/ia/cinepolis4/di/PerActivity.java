/*
 * Declares a runtime-retained Dagger scope annotation for sharing instances.
 */
package mx.com.ia.cinepolis4.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
