package com.lantevo.finder.satfinder.satellite.director.satllitelocater.guide

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.guide.loadBanner
import com.lantevo.finder.satfinder.satellite.director.satllitelocater.R
import databinding.ActivityAppGuideBinding
import kotlinx.coroutines.launch

/**
 * How to aim the dish, step by step, with a banner below the text for users without premium.
 */
class AppGuideActivity : AppCompatActivity() {
    lateinit var binding: ActivityAppGuideBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle(R.string.guide_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        lifecycleScope.launch { loadBanner() }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
