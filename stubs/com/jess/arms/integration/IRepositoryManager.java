package com.jess.arms.integration;

/**
 * Stand-in for MVPArms' IRepositoryManager: obtainRetrofitService(service) gives the Retrofit service.
 */
public interface IRepositoryManager {
    <T> T obtainRetrofitService(Class<T> service);
}
