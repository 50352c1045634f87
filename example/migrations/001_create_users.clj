(ns migrations.001-create-users)

(defn up [] (println "Creating table users"))

(defn down [] (println "Dropping table users"))
