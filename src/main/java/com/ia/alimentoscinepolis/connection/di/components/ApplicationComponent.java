/*
 * Declares the application-wide object graph, combining the bindings of ApplicationModule,
 * DataModule and DomainModule, exposing a Context, and filling the injected members of the app,
 * its activities and fragments, and the session-cancelling service. Because the component is
 * @Singleton, each @Singleton provider in its modules yields one instance per component object.
 * Screens injected from the same component object therefore share the same network client and data
 * entities.
 */
package com.ia.alimentoscinepolis.connection.di.components;

import android.content.Context;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.CancelSessionService;
import com.ia.alimentoscinepolis.connection.di.data.DataModule;
import com.ia.alimentoscinepolis.connection.di.domain.DomainModule;
import com.ia.alimentoscinepolis.connection.di.modules.ApplicationModule;
import com.ia.alimentoscinepolis.ui.carrito.CarritoActivity;
import com.ia.alimentoscinepolis.ui.carrito.CarritoFragment;
import com.ia.alimentoscinepolis.ui.categorias.CategoriasFragment;
import com.ia.alimentoscinepolis.ui.complejos.SeleccionComplejoFragment;
import com.ia.alimentoscinepolis.ui.compra.CompraAlimentosActivity;
import com.ia.alimentoscinepolis.ui.compra.confirmar.ConfirmarCompraFragment;
import com.ia.alimentoscinepolis.ui.compra.datosentrega.DatosEntregaFragment;
import com.ia.alimentoscinepolis.ui.compra.datosusuario.DatosUsuarioFragment;
import com.ia.alimentoscinepolis.ui.compra.metododepago.MetodoPagoFragment;
import com.ia.alimentoscinepolis.ui.compra.pedido.DetallePedidoFragment;
import com.ia.alimentoscinepolis.ui.producto.ProductoActivity;
import com.ia.alimentoscinepolis.ui.producto.combo.ComboFragment;
import com.ia.alimentoscinepolis.ui.producto.productosimple.ProductoFragment;
import com.ia.alimentoscinepolis.ui.producto.sugerencias.SugerenciasFragment;
import com.ia.alimentoscinepolis.ui.productos.ProductosActivity;
import com.ia.alimentoscinepolis.ui.productos.ProductosFragment;
import com.ia.alimentoscinepolis.ui.setup.AlimentosFragment;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ApplicationModule.class, DataModule.class, DomainModule.class})
public interface ApplicationComponent {

    // Exposes the Context binding to code holding the component; DataModule consumes a Context for
    // its interceptor but does not provide one, so another listed module must bind it.
    Context getContext();

    // Each inject overload fills the @Inject members of the object passed in, resolved from the
    // declared parameter type and its supertypes; fields added only by a subclass of that type are
    // left untouched.
    void inject(App app);
    void inject(CarritoActivity carritoActivity);
    void inject(CarritoFragment carritoFragment);
    void inject(CategoriasFragment carritoFragment);
    void inject(SeleccionComplejoFragment seleccionComplejoFragment);
    void inject(CompraAlimentosActivity seleccionComplejoFragment);
    void inject(ConfirmarCompraFragment confirmarCompraFragment);
    void inject(DatosEntregaFragment datosEntregaFragment);
    void inject(DatosUsuarioFragment datosUsuarioFragment);
    void inject(MetodoPagoFragment metodoPagoFragment);
    void inject(DetallePedidoFragment detallePedidoFragment);
    void inject(ProductoActivity productoActivity);
    void inject(ComboFragment comboActivity);
    void inject(ProductoFragment productoFragment);
    void inject(SugerenciasFragment sugerenciasFragment);
    void inject(ProductosActivity productosActivity);
    void inject(ProductosFragment productosFragment);
    // Written fully qualified because a different ProductoFragment is imported above; overloads
    // are picked by static type, so the import decides which overload an unqualified
    // ProductoFragment argument reaches.
    void inject(com.ia.alimentoscinepolis.ui.productos2.ProductoFragment productoFragment);


    void inject(AlimentosFragment alimentosFragment);
    void inject(CancelSessionService cancelSessionService);
}
