/*
 * Opens Viewers over an 800 by 600 parent at (100,100) and checks the window's settings, its size
 * and centring, which holders it paints and in what order, and that newImages swaps the set and
 * re-centres. The expected numbers assume borders of 4 pixels at left, right and bottom and 23 on
 * top.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.image.BufferedImage;
import java.util.List;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

import org.junit.After;
import org.junit.Test;

public class ViewerTest
{

    private JFrame parent=new JFrame();
    private Viewer v;

    {
        parent.setBounds(100,100,800,600);
    }

    private static ImageHolder holder(Color c, int x, int y)
    {
        BufferedImage im=new BufferedImage(10,10,BufferedImage.TYPE_INT_RGB);
        Graphics g=im.getGraphics();
        g.setColor(c);
        g.fillRect(0,0,10,10);
        return new ImageHolder(new ImageIcon(im),new Rectangle(x,y,10,10));
    }

    @After
    public void close()
    {
        v.dispose();
    }

    @Test
    public void opensSizedAndCentredOverTheParent()
    {
        v=new Viewer(100,80,new Vector(List.of(holder(Color.red,0,0))),parent,Color.gray);
        assertTrue(v.isVisible());
        assertEquals("Preview",v.getTitle());
        assertEquals(false,v.isResizable());
        assertEquals(16,v.getIconImage().getWidth(null));
        // The 600 by 480 canvas plus borders is 608 by 507, centred on the parent's middle
        // (500,400): 500-304 = 196 and 400-253 = 147.
        assertEquals(new Rectangle(196,147,608,507),v.getBounds());
        v.dispose();
        v=new Viewer(3000,1000,new Vector(List.of(holder(Color.red,0,0))),parent,Color.gray);
        // 3000 by 1000 is scaled to 1000 wide and 1000*1000/3000 = 333 high, giving 1008 by 360
        // centred at x -4 and y 220.
        assertEquals(new Rectangle(-4,220,1008,360),v.getBounds());
    }

    @Test
    public void paintsAllButTheLastLowerIndicesOnTopOnBlack()
    {
        v=new Viewer(100,80,new Vector(List.of(holder(Color.red,0,0),holder(Color.blue,5,5),holder(Color.green,50,50))),parent,Color.gray);
        BufferedImage im=new BufferedImage(v.getWidth(),v.getHeight(),BufferedImage.TYPE_INT_RGB);
        v.paint(im.getGraphics());
        // 100x80 grows to 600x480: x*6+4, y*6+23, sides 10*6*2
        assertEquals(Color.red.getRGB(),im.getRGB(10,30));
        // Red and blue overlap here and red, the lower index, is on top; the last, green holder at
        // 50,50 is not drawn, so its area stays black.
        assertEquals(Color.red.getRGB(),im.getRGB(100,120));
        assertEquals(Color.blue.getRGB(),im.getRGB(140,160));
        assertEquals(Color.black.getRGB(),im.getRGB(310,330));
        assertEquals(Color.black.getRGB(),im.getRGB(2,2));
    }

    @Test
    public void newImagesShowsTheSetAndCentresAgain() throws Exception
    {
        v=new Viewer(100,80,new Vector(List.of(holder(Color.red,0,0),holder(Color.blue,0,0))),parent,Color.gray);
        Vector two=new Vector(List.of(holder(Color.green,0,0),holder(Color.blue,0,0)));
        // Robot samples real screen pixels, so this test needs a display, and painting happens
        // later on the event thread, hence the polling.
        Robot r=new Robot();
        Point p=v.getLocationOnScreen();
        waitFor(r,p,Color.red);
        v.newImages(two,parent);
        assertSame(two,v.getImages());
        waitFor(r,p,Color.green);
        JFrame other=new JFrame();
        other.setBounds(300,200,1000,800);
        v.newImages(two,other);
        // The new parent's centre is (800,600), so the unchanged 608 by 507 window moves to
        // 496,347.
        assertEquals(new Point(496,347),v.getLocation());
    }

    private static void waitFor(Robot r, Point p, Color c) throws Exception
    {
        // Keeps the sample it waited for: a paint in progress may show its black fill for a moment.
        Color got=null;
        // Polls up to 50 times, 100 ms apart, at (10,30) inside the window, a point that lies on
        // the first holder.
        for (int i=0; i<50 && !c.equals(got=r.getPixelColor(p.x+10,p.y+30)); i++)
            Thread.sleep(100);
        assertEquals(c,got);
    }
}
