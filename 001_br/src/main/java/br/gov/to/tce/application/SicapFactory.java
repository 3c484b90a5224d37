/*
 * Holds process-wide mode flags and hands out JPA EntityManagers and JDBC connections according to
 * them. In either descarga mode, one static factory is built from the matching persistence unit.
 * Without a DescargaThread EntityManager, each request gets a new EntityManager. In analisador
 * mode the factory is built on disk or in memory depending on tamanhoXmls, and one shared
 * EntityManager is reused while it stays open. The factory is cached, so the mode and tamanhoXmls
 * must be set before the first request. A later change only takes effect after resetarBanco drops
 * the factory and deletes the local database files.
 */
package br.gov.to.tce.application;

import br.gov.to.tce.importer.DescargaThread;
import br.gov.to.tce.util.Envio;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.swing.JOptionPane;

public class SicapFactory {

    /**
     * Analisador is the default until modo(...) sets a descarga mode.
     */
    private static ModoAplicacao modoAplicacao = ModoAplicacao.ANALISADOR;
    private static boolean revalidar = false;
    private static boolean retransmicao = false;
    private static boolean modoDebug = false;
    private static ModoTransaction modoTransaction = ModoTransaction.PORLOTE;
    private static boolean modoReInsercao = false;
    /**
     * Holds "0=" or "1=" followed by a unit id. Empty until first checked.
     */
    private static String integridade = "";
    //Gerenciadores das conexoes
    private static EntityManagerFactory emf = null; //Entity Manager Factory
    public static final String IPSrvDescarga = "172.30.0.26";

    /**
     * Builds nothing in analisador mode or when a factory already exists. Callers then fall back
     * to criarDbAnalisador or reuse the cached factory.
     */
    private void inicializarModoDescarga() {
        if (emf == null) {
            if (modoAplicacao.equals(ModoAplicacao.DESCARGADEV)) {
                System.out.println("Conectando no modo DESCARGA em DESENVOLVIMENTO(45)");
                emf = Persistence.createEntityManagerFactory(ModoBanco.DEV_DESCARGA.getMode());
            }
            if (modoAplicacao.equals(ModoAplicacao.DESCARGAPROD)) {
                System.out.println("Conectando no modo DESCARGA em PRODUCAO(33)");
                emf = Persistence.createEntityManagerFactory(ModoBanco.DESCARGA.getMode());
            }
        }
    }

    public EntityManagerFactory getEMF() {
        if (emf == null) {
            inicializarModoDescarga();
        }
        return emf;
    }

    /**
     * If a factory was already built, it is used whatever mode it was built for, because
     * inicializarModoDescarga only acts on a null factory.
     */
    public EntityManager getNewInstanceEM() {
        inicializarModoDescarga();
        if (isModoDescarga()) {
            return emf.createEntityManager();
        }
        if (emf == null) {
            criarDbAnalisador();
        }
        return emf.createEntityManager();
    }

    /*
     * Para forçar o recarregamento dos dados do Banco,
     * limpa o cache da EntityManagerFactory
     */
    public static void clearCacheEMF() {
        // The factory must already exist. Before any EntityManager request emf is null and this
        // call throws.
        emf.getCache().evictAll();
    }

    /**
     * Shared analisador EntityManager, recreated by getEntityManager when null or closed.
     */
    public static EntityManager emAnalisador = null;
    public EntityManager getEntityManager() {
        if (isModoDescarga()) {
            // A DescargaThread's own EntityManager is preferred. Any other case gets a new one,
            // which the caller must close.
            Thread t = Envio.getAtualThread();
            if (t == null) {
                inicializarModoDescarga();
                return emf.createEntityManager();
            }
            if (t instanceof DescargaThread) {
                DescargaThread td = (DescargaThread) t;
                EntityManager emThread = td.getEm();
                if(emThread != null) return td.getEm();
                inicializarModoDescarga();
                return emf.createEntityManager();
            }
            inicializarModoDescarga();
            return emf.createEntityManager();
            
        } else {
            if (emf == null) {
                criarDbAnalisador();
            }
            // Every caller in analisador mode shares this instance, so closing it forces the next
            // call to create another.
            if(emAnalisador==null || !emAnalisador.isOpen()) emAnalisador = emf.createEntityManager();
            return emAnalisador;
        }
    }
    /**
     * Read only when the analisador factory is built. For example, 50 or more selects disk and 49
     * selects memory. A later change needs resetarBanco to apply.
     */
    public static int tamanhoXmls = 0;
    public static final int tamanhoXmlsMAX = 50;
    private static void criarDbAnalisador() {
        if(tamanhoXmls>=SicapFactory.tamanhoXmlsMAX){
            emf = Persistence.createEntityManagerFactory(ModoBanco.DISK.getMode());
            if(SicapFactory.isModoDebug()) System.out.println("DB em DISK mode (TamanhoXmls:"+SicapFactory.tamanhoXmls+")" );
        }else{
            emf = Persistence.createEntityManagerFactory(ModoBanco.MEM.getMode());
            if(SicapFactory.isModoDebug()) System.out.println("DB em MEM mode (TamanhoXmls:"+SicapFactory.tamanhoXmls+")" );
        }
        criarIndices();
    }
    
    private static void criarIndices(){
    }
    public static void resetarBanco() {
        try {
            //Primeiro, fecha a conexao atual
            if (emf != null && emf.isOpen()) {
                // Closing the factory invalidates every EntityManager it created, including
                // emAnalisador, which getEntityManager then replaces.
                emf.close();
            }
            //forca o gerenciador a criar uma nova conexao
            emf = null;

            //limpa arquivos do disco
            limpaDbDiskLocal();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Não foi possivel limpar efetivamente o banco local! Inicie novamente o SICAP Analisador.(\n" + e.getMessage() + ")");
            e.printStackTrace();
            // Exit code 96 is also used by limpaDbDiskLocal, which exits on its own failures
            // before this catch is reached.
            System.exit(96);
        }
    }

    private static void limpaDbDiskLocal() {
        try {
            if (isModoDebug()) {
                System.out.println("Limpando arquivos do DB local ");
            }
            // Paths are relative to the working directory, where the local database and its schema
            // version file are kept.
            Envio.apagaDiretorioRecursivo("versaoSchema.txt");
            Envio.apagaDiretorioRecursivo("sicap");
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null,
                "Não foi possivel limpar efetivamente o banco local! "
                + "Verifique se o diretorio onde o analisador foi instalado possui "
                + "permiss?es para gravar em disco e tente novamente.(\n"
                + e.getMessage() + ")");

            e.printStackTrace();
            System.exit(96);
        }
    }

    public static void verificaModoDebug() {
        // A missing file is created with "0" and leaves the current flag unchanged. An existing
        // file turns debug on only when its content equals "1".
        File fileDebug = new File("modoDebug.txt");
        if (fileDebug.exists() == false) {
            Envio.escreverArquivo(fileDebug, "0");
        } else {
            String modoDebug = Envio.lerArquivo("modoDebug.txt");
            if (modoDebug.equalsIgnoreCase("1")) {
                SicapFactory.setModoDebug(true);
            } else {
                SicapFactory.setModoDebug(false);
            }
        }
        fileDebug = null;
    }

    /**
     * The flag covers one unit at a time. For example, after atribuiValor(true, "12"), asking for
     * "12" returns true. Asking for "13" resets the value to "0=13" and returns false, so "12"
     * must be marked again.
     */
    public static boolean verificaIntegridadeRemessasAnteriores(String idUnidadeGestora) {
        if (integridade.isEmpty()) {
            integridade = "0" + "=" + idUnidadeGestora;
        }
        if (integridade.equals("1" + "=" + idUnidadeGestora)) {
            return true;
        }
        integridade = "0" + "=" + idUnidadeGestora;
        return false;
    }

    public static void atribuiValorIntegridadeRemessasAnteriores(boolean integridade, String idUnidadeGestora) {
        if (integridade) {
            SicapFactory.integridade = "1" + "=" + idUnidadeGestora;
        } else {
            SicapFactory.integridade = "0" + "=" + idUnidadeGestora;
        }
    }

    /**
     * Each constant names a JPA persistence unit passed to Persistence.createEntityManagerFactory.
     */
    protected static enum ModoBanco {
        DISK("sicapContabilCriarDisk"),
        MEM("sicapContabilCriarMem"),
        DESCARGA("sicapContabilDescarga"),
        DEV_DESCARGA("sicapContabilDescargaDES");

        private String mode;

        private ModoBanco(String mode) {
            this.mode = mode;
        }

        public String getMode() {
            return this.mode;
        }
    }

    public static enum ModoAplicacao {

        DESCARGADEV("descargaDev"), DESCARGAPROD("descarga"), ANALISADOR("analisador");
        private String mode;

        private ModoAplicacao(String mode) {
            this.mode = mode;
        }

        public String getMode() {
            return this.mode;
        }
    }

    public static enum ModoTransaction {

        PORLOTE("lote"), PORREGISTRO("registro"), PORREMESSA("remessa");
        private String mode;

        private ModoTransaction(String mode) {
            this.mode = mode;
        }

        public String getMode() {
            return this.mode;
        }
    }

    /**
     * getConnection picks one by the mode at the time of the call. The property
     * sicap.descarga.dev.url points the development mode at another server.
     */
    private static final String URL_DEV = "jdbc:jtds:sqlserver://172.30.0.45/SicapContabilEstado";
    private static final String URL = "jdbc:jtds:sqlserver://bdsql.sicap.example/SicapContabilEstado";
    /**
     * Loaded by name in getConnection. A missing class is rethrown as an SQLException carrying
     * only its message.
     */
    private static final String DRIVER = "net.sourceforge.jtds.jdbc.Driver";
    private static final String USER = "user";
    private static final String PASSWORD = "DB_PASSWORD_PLACEHOLDER";

    public static ModoAplicacao modo() {
        return modoAplicacao;
    }

    public static void modo(ModoAplicacao modo) {
        modoAplicacao = modo;
    }

    public static boolean isModoDebug() {
        return modoDebug;
    }

    public static void setModoDebug(boolean modoDebug) {
        SicapFactory.modoDebug = modoDebug;
    }

    public static boolean isRevalidar() {
        return revalidar;
    }

    public static void setRevalidar(boolean revalidar) {
        SicapFactory.revalidar = revalidar;
    }

    public static boolean isRetransmicao() {
        return retransmicao;
    }

    public static void setRetransmicao(boolean retransmicao) {
        SicapFactory.retransmicao = retransmicao;
    }

    /**
     * True for both descarga modes, production and development.
     */
    public static boolean isModoDescarga() {
        if (modo().equals(ModoAplicacao.DESCARGAPROD) || modo().equals(ModoAplicacao.DESCARGADEV)) {
            return true;
        }
        return false;

    }

    public static boolean isDevMode() {
        return modo().equals(ModoAplicacao.DESCARGADEV);
    }

    public static ModoTransaction getModoTransaction() {
        return modoTransaction;
    }

    public static void setModoTransaction(ModoTransaction modoTransaction) {
        SicapFactory.modoTransaction = modoTransaction;
    }

    public static boolean isModoReInsercao() {
        return modoReInsercao;
    }

    public static void setModoReInsercao(boolean modoReInsercao) {
        SicapFactory.modoReInsercao = modoReInsercao;
    }
    
    /**
     * Compares this machine's local address with IPSrvDescarga. It answers false when the local
     * host cannot be resolved.
     */
    public static boolean isOnServer(){
        try {
            return (InetAddress.getLocalHost().getHostAddress().trim().equals(IPSrvDescarga));
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static Connection getConnection() throws SQLException {
        try {

            // Prints the mode on every call. The address below follows the same dev-mode test.
            if (modo().equals(ModoAplicacao.DESCARGADEV)) {
                System.out.println("DBConnection em modo DEV!");
            } else {
                System.out.println("DBConnection em Producao!");
            }

            Class.forName(DRIVER);
            return DriverManager.getConnection(isDevMode() ? System.getProperty("sicap.descarga.dev.url", URL_DEV) : URL, USER, PASSWORD);
        } catch (ClassNotFoundException e) {
            throw new SQLException(e.getMessage());
        }
    }

}
