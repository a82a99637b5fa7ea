package com.m360.mobile.sharedmode.data.database

interface SharedModeDao
