/*
 * Dagger Factory that builds a new GetScheduleInteractor on each get, taking the SchedulesEntity
 * from the supplied Provider at that moment rather than at construction.
 */
package mx.com.ia.cinepolis4.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.data.entities.SchedulesEntity;

public final class GetScheduleInteractor_Factory implements Factory<GetScheduleInteractor> {
  private final Provider<SchedulesEntity> schedulesEntityProvider;

  public GetScheduleInteractor_Factory(Provider<SchedulesEntity> schedulesEntityProvider) {
    // This null check runs only when Java assertions are enabled.
    assert schedulesEntityProvider != null;
    this.schedulesEntityProvider = schedulesEntityProvider;
  }

  @Override
  public GetScheduleInteractor get() {
    return new GetScheduleInteractor(schedulesEntityProvider.get());
  }

  public static Factory<GetScheduleInteractor> create(
      Provider<SchedulesEntity> schedulesEntityProvider) {
    return new GetScheduleInteractor_Factory(schedulesEntityProvider);
  }
}
