package com.elmedex.terrariamodmaster;

import android.content.Context;

import java.io.InputStream;

import unnamed.AppGlideModule;
import unnamed.ImageLoader;
import unnamed.ImageUrlModel;
import unnamed.Registry;
import unnamed.StreamModelLoader;

public final class MyAppGlideModule extends AppGlideModule {

    // The "Registry" is where you can register your own Model and ModelLoader with Glide
    @Override
    public void registerComponents(Context context, ImageLoader glide, Registry registry) {
        // Maps ImageUrlModel to InputStream through the StreamModelLoader factory.
        registry.register(ImageUrlModel.class, InputStream.class, new StreamModelLoader.StreamModelLoaderFactory());
    }
}
