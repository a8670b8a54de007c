package com.drarivio.pati.ui.home.surprisebox;

import g.m.e_2;
import g.m.f.i.c_2;
import g.m.g.a_2;

@e_2(c_2.class)
@a_2(
   topLevelClass = HomeSurpriseBoxFragment.class
)
@g.m.i.e_2
public interface HomeSurpriseBoxFragment_GeneratedInjector {
   /**
    * Called from injectIfNeeded, after it casts the generated component to this type.
    */
   void injectHomeSurpriseBoxFragment(HomeSurpriseBoxFragment fragment);
}
