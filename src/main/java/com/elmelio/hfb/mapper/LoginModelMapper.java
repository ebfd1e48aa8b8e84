/*
 * Dagger module that supplies LoginModel wherever a SubmitContract.SubmitModel is injected.
 */
package com.elmelio.hfb.mapper;

import com.elmelio.hfb.business.model.LoginModel;
import com.elmelio.hfb.contract.SubmitContract;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LoginModelMapper {

    @Binds
    abstract SubmitContract.SubmitModel bindLoginModel(LoginModel model);
}
