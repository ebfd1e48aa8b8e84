/*
 * Dagger module that supplies HuFenModel wherever a UserCenterContract.UserCenterModel is
 * injected.
 */
package com.elmelio.hfb.mapper;

import com.elmelio.hfb.business.model.HuFenModel;
import com.elmelio.hfb.contract.UserCenterContract;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class HuFenModelMapper {

    @Binds
    abstract UserCenterContract.UserCenterModel bindHuFenModel(HuFenModel model);
}
