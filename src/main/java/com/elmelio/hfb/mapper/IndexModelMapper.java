/*
 * Dagger module that supplies IndexModel wherever a QrCodeContract.QrCodeModel is injected.
 */
package com.elmelio.hfb.mapper;

import com.elmelio.hfb.business.model.IndexModel;
import com.elmelio.hfb.contract.QrCodeContract;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class IndexModelMapper {

    @Binds
    abstract QrCodeContract.QrCodeModel bindIndexModel(IndexModel model);
}
