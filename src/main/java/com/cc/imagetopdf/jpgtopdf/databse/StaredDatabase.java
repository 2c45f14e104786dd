package com.cc.imagetopdf.jpgtopdf.databse;

import s1.s_2;

/**
 * Declares no DAO accessor of its own.
 */
public abstract class StaredDatabase extends s_2 {
}
