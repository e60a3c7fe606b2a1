/*
 * Application whose injector graph is built from AppModule alone; each CMActivity adds its own
 * modules on top of this graph.
 */
package com.dortara.shared.base;

import com.dortara.shared.modules.AppModule;
import com.lorbeza.spares.application.BaseApplicationWithInjector;

import java.util.ArrayList;
import java.util.List;

public class CMApplication extends BaseApplicationWithInjector {

    @Override
    protected List<Object> getModules() {
        List<Object> modules = new ArrayList<>();
        modules.add(new AppModule(this));
        return modules;
    }
}
