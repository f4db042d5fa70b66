/*
 * Modal dialog that reads a wireframe figure from whitespace-separated tokens and copies it into
 * the caller's Objeto. The tokens are a vertex count, three coordinates per vertex, an edge count,
 * then two vertex numbers per edge, counted from 1. Pressing "Cargar" runs transfer and closes the
 * dialog. "Cancelar" or a parse failure sets datosOK to false, which the caller can read once the
 * modal dialog returns.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Event;
import java.awt.Font;
import java.awt.Frame;
import java.awt.TextArea;
import java.util.StringTokenizer;


class CargarFigura extends Dialog
{
 TextArea texto = new TextArea( 40, 40 );
 Button b = new Button( "Cargar" );
 Button c = new Button( "Cancelar" );
 int  pos, nLine;
 Objeto o1;
 Applet myApplet;
 /**
  * Set true in the constructor; cancel and any parse failure clear it, and nothing sets it back.
  */
 boolean datosOK;

 public CargarFigura( Frame f,Objeto o,Applet a )
 {
  super( f, true );

  texto.setBounds(10,40,150,200);
  texto.setFont(new Font("Courier", Font.PLAIN, 12));
  b.setBounds(170,40,100,20);
  c.setBounds(170,70,100,20);
  setLayout(null);
  add(texto);
  add(b);
  add(c);
  pos=0;
  nLine=-1;

  o1=o;
  myApplet=a;

  datosOK=true;
 }

 public void transfer()
 {
     String s=texto.getText();
     StringTokenizer st=new StringTokenizer(s);
     // Parses into a scratch object first, so o1 is changed only after every token has parsed; any
     // failure, an edge end outside 1..vertex count too, leaves o1 as it was.
     Objeto obj=new Objeto();

     try
     {
         obj.numVertex = Integer.parseInt(st.nextToken());
System.out.println(o1.numVertex);
         int i;
         for(i=0;i<obj.numVertex;i++)
         {
             obj.v[i][0] = Double.parseDouble(st.nextToken());
             obj.v[i][1] = Double.parseDouble(st.nextToken());
             obj.v[i][2] = Double.parseDouble(st.nextToken());
             // The fourth component is fixed at 1 rather than read from the text.
             obj.v[i][3] = 1;
         }
         obj.numEdges = Integer.parseInt(st.nextToken());
System.out.println(o1.numEdges);

         for(i=0;i<obj.numEdges;i++)
         {
             // Edge ends are typed counting from 1 and stored counting from 0, so "1 2" becomes v1
             // = 0, v2 = 1. With 3 vertices, an end of 4 becomes 3, which is >= numVertex and
             // rejected.
             obj.edge[i].v1 = Integer.parseInt(st.nextToken())-1;
             obj.edge[i].v2 = Integer.parseInt(st.nextToken())-1;
             if(Math.min(obj.edge[i].v1,obj.edge[i].v2)<0
                || Math.max(obj.edge[i].v1,obj.edge[i].v2)>=obj.numVertex) throw new NumberFormatException();
         }

         o1.numVertex=obj.numVertex;
         o1.numEdges=obj.numEdges;
         for(i=0;i<obj.numVertex;i++)
         {
             o1.v[i][0] = obj.v[i][0];
             o1.v[i][1] = obj.v[i][1];
             o1.v[i][2] = obj.v[i][2];
             o1.v[i][3] = 1.0;
         }
         for(i=0;i<obj.numEdges;i++)
         {
             o1.edge[i].v1 = obj.edge[i].v1;
             o1.edge[i].v2 = obj.edge[i].v2;
         }
     }
     catch(Exception e)
     {
         // Catches Exception, so a missing token (NoSuchElementException), a bad number, a
         // rejected edge end or an index past the arrays all land here with o1 untouched.
         System.out.println("Error en los datos");
         datosOK=false;
     }
 }

 public boolean handleEvent( Event e )
 {
  if ( e.id == Event.WINDOW_DESTROY )
  {
   hide();
   dispose();
   return true;
  }
  return super.handleEvent( e );
 }

 public boolean action( Event e, Object o )
 {
   if ( e.target == b )
   {
     transfer();

     hide();
     dispose();
     return true;
   }

   if( e.target == c)
   {
    datosOK=false;
    hide();
    dispose();
    return true;
   }
   return true;
 }
}
