package ixlatra;

import org.nlogo.api.DefaultClassManager;
import org.nlogo.api.ExtensionException;
import org.nlogo.api.PrimitiveManager;

/**
 * This class is used to be load in model.
 *
 */
public class IxlatraExtension extends DefaultClassManager {

    @Override
    public void load(PrimitiveManager opManager) throws ExtensionException {
        opManager.addPrimitive("load", new Ixlatra());
    }

}
