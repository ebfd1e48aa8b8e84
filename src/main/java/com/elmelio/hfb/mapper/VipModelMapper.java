/*
 * Dagger module that supplies VipModel wherever a HomeContract.HomeModel is injected.
 */
package com.elmelio.hfb.mapper;

import com.elmelio.hfb.business.model.VipModel;
import com.elmelio.hfb.contract.HomeContract;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class VipModelMapper {

    @Binds
    abstract HomeContract.HomeModel bindVipModel(VipModel model);
}
