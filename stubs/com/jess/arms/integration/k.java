package com.jess.arms.integration;

/**
 * Stand-in for MVPArms' IRepositoryManager: a(service) gives the Retrofit service.
 */
public interface k {
    <T> T a(Class<T> service);
}
