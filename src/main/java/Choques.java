/*
 * Applet that simulates discs of three kinds bouncing in a 400 by 300 box and counts their
 * collisions. init builds all 25 discs once, cycling DiscoNormal, DiscoPesado and DiscoFriccion,
 * and iniciar places and launches the first numDiscos of them. While running, each paint advances
 * 100 steps of dt, moving every active disc and resolving each colliding pair. It then draws into
 * an off-screen image, copies it below the controls, sleeps 50 ms and calls repaint again, which
 * keeps the animation going. "Iniciar" rereads, clamps and restarts; "Pausa" toggles running.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.TextField;

public class Choques extends Applet
// Choque de esferas
{
 private Disco  disco[];
 /**
  * colisiones counts colliding pairs since the last restart; numDiscos is kept in 2..25 and the
  * shared radius r in 5..20 by action.
  */
 int  colisiones, numDiscos, r;
 double  t, dt;
 Label    numero, tamanio;
 Button   inicia, pausa;
 TextField entradaRadio, entradaNum;
 boolean simulando;
 private Image   buffer;
 private Graphics gContexto;

 public void init()
 { inicia = new Button( "Iniciar" );
   pausa = new Button( "Pausa" );
   numero = new Label( "Número de discos" );
   entradaNum = new TextField( 5 );
   tamanio = new Label( "Radio" );
   entradaRadio = new TextField( 5 );
   setLayout( null );

   inicia.setBounds( 10, 10, 70, 30 );
   add( inicia );
   pausa.setBounds( 10, 50, 70, 30 );
   add( pausa );

   numero.setBounds( 150, 10, 140, 30 );
   add( numero );
   entradaNum.setBounds( 300, 10, 30, 25 );
   add( entradaNum );
   tamanio.setBounds( 150, 50, 140, 30 );
   add( tamanio );
   entradaRadio.setBounds( 300, 50, 30, 25 );
   add( entradaRadio );

   // The array holds 25 discs, the same upper bound action places on numDiscos, so every simulated
   // index exists.
   disco = new Disco[ 25 ];
   for( int i = 0; i < 25; i++ )
      switch( i % 3 )
      {  case 0: disco[ i ] = new DiscoNormal();
                 disco[ i ].ponColor( Color.green );
                 break;
         case 1: disco[ i ] = new DiscoPesado();
                 disco[ i ].ponColor( Color.yellow );
                 break;
         case 2: disco[ i ] = new DiscoFriccion();
                 disco[ i ].ponColor( Color.blue );
      }
   numDiscos = 10;
   entradaNum.setText( "10" );
   r = 15;
   entradaRadio.setText( "15" );
   iniciar();
   simulando = false;
   buffer = createImage( 400, 300 );
   gContexto = buffer.getGraphics();
   gContexto.setColor( Color.red );
   gContexto.fillRect( 0, 0, 400, 300 );
 }

 public void iniciar()
 {
   colisiones = 0;
   t = 0;
   dt = 0.1;
   int j = 0;
   // Discs fill rows of five, 50 pixels apart: i = 0..4 sit at x = 100..300, y = 50. Then j rises,
   // and i = 5 starts again at x = 100 + 250 - 250 = 100, y = 100. Each velocity component is
   // random in [-3, 2).
   for( int i = 0; i < numDiscos; i++ )
   {  disco[ i ].ponPos( 100 + 50*i - 250*j, 50 + 50*j );
      disco[ i ].ponVel( Math.random() * 5 - 3, Math.random() * 5 - 3 );
      disco[ i ].ponRadio( r );
      if( i == 4 || i == 9 || i == 14 || i == 19 )
         j++;
   }
 }

 public void paint( Graphics g )
 {
  gContexto.setColor( Color.red );
  gContexto.fillRect( 0, 0, 400, 300 );

  if( simulando )
    for( int i = 1; i <= 100; i++ )
    {
     for( int j = 0; j < numDiscos; j++ )
       disco[ j ].mover( dt, 400, 300 );

     // k starts after j, so each unordered pair is tested once and a collision is counted once per
     // step.
     for( int j = 0; j < numDiscos-1; j++ )
          for( int k = j+1; k < numDiscos; k++ )
          if( disco[ j ].choque( disco[ k ] ) )
           {
            disco[ j ].colision( disco[ k ] );
            colisiones++;
           }

    }
   gContexto.setColor( Color.yellow );
   for( int j = 0; j < numDiscos; j++ )
     disco[ j ].dibuja( gContexto, true );

   // Drawn at y = 100 so the box sits below the buttons and fields placed in the top 100 pixels.
   g.drawImage( buffer, 0, 100, this );

    try

    { Thread.sleep( 50 );
    }

     catch(InterruptedException e)
     {
      showStatus(e.toString());
     }
    if( simulando )
     repaint();
 }
 public boolean action( Event evt, Object o)
 {
  // Ignored while running, so new inputs take effect only after a pause.
  if( evt.target == inicia && !simulando)
  {

   colisiones = 0;
   // A field that is not a number keeps the last value, and the status line says so.
   try {
   numDiscos = Integer.parseInt( entradaNum.getText() );
   r = Integer.parseInt( entradaRadio.getText() );
   } catch( NumberFormatException e ) { showStatus( e.toString() ); }

   if( r > 20 )
    {
     r = 20;
     entradaRadio.setText( "20" );
    }
   if( r < 5 )
    {
     r = 5;
     entradaRadio.setText( "5" );
    }
   if( numDiscos > 25 )
    {
     numDiscos = 25;
     entradaNum.setText( "25" );
    }
   if( numDiscos < 2 )
    {
     numDiscos = 2;
     entradaNum.setText( "2" );
    }


   iniciar();
  }

  if( evt.target == pausa )
   simulando = !simulando;
  repaint();

  return true;
 }

// Don't clear (paint) the area behind the image
// before calling paint to minimize flicker
 public void update( Graphics g )
 {
  paint( g ); // Don't do anything special here
 }
}  // Fin de la clase principal.
