/*
 * A generic base fragment that creates its view binding by reflection from the subclass's type
 * argument, then calls initView and initData from onViewCreated. Clicks go to ClickUtils and
 * delayed actions to HandlerUtils, each with this fragment passed in.
 */
package com.video.editor.magic.appbase;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import app.base.ui.ActivityCallbacks;
import app.base.ui.ClickCallbacks;
import app.base.ui.ClickUtils;
import app.base.ui.DelayedRunner;
import app.base.ui.FragmentCallbacks;
import app.base.ui.HandlerUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

public abstract class MCBaseFragment<T extends ViewBinding> extends Fragment
    implements FragmentCallbacks, ClickCallbacks, ActivityCallbacks, DelayedRunner {
  public T binding;
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // the binding class is the subclass's type argument; its static inflate(LayoutInflater) creates the binding
    Class mClass = (Class) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    try {
      Method mMethod = mClass.getDeclaredMethod("inflate", LayoutInflater.class );
      // The receiver is null because inflate is static; the fragment's own getLayoutInflater is
      // used, not the inflater parameter.
      binding = (T) mMethod.invoke(null, getLayoutInflater());
    } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
      e.printStackTrace();
    }
   // If reflection failed, binding is still null, so this throws NullPointerException after the
   // stack trace is printed.
   return binding.getRoot();
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // initView runs before initData, and both run after the binding and its root view exist.
    initView();
    initData();
  }
  @Override
  public void onClick(View view) {
    // Each click is passed to ClickUtils together with this fragment.
    ClickUtils.onClick(this,view);
  }

  @Override
  public boolean postDelayed(Runnable action, long delayMillis) {
    return HandlerUtils.postDelayed(this,action,delayMillis);
  }

  /**
   * data initialization
   */
  public abstract void initData();

  /**
   * Initialization view
   */
  public abstract void initView();

}
