package com.elmedex.terrariamodmaster;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import unnamed.ImageUrlModel;
import unnamed.StreamModelLoader;

@GlideModule
public final class MyAppGlideModule extends AppGlideModule {

    // The "Registry" is where you can register your own Model and ModelLoader with Glide
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // Maps ImageUrlModel to InputStream through the StreamModelLoader factory.
        registry.append(ImageUrlModel.class, InputStream.class, new StreamModelLoader.StreamModelLoaderFactory());
    }
}
